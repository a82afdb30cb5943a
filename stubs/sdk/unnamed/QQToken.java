// Stand-in for the QQ open SDK (no registry serves it): the app's QQ identity; the app names no
// app id, so it is null.
package unnamed;

public final class QQToken {
    public final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
