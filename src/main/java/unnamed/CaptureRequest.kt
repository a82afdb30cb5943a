package unnamed

/** The capture request under the name PickAndCaptureView uses. */
typealias CaptureRequest = CaptureRequest2
