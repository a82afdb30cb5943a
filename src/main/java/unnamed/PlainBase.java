/*
 * Final subclass of CaptureCamera that adds nothing and blocks further subclassing.
 */
package unnamed;

public final class PlainBase extends CaptureCamera {}
