package unnamed

/** The capture camera under the name PickAndCaptureView uses. */
typealias CaptureRequest = CaptureCamera
