// Stand-in for the QQ open SDK (no registry serves it): the listener that hears how a request
// to the QQ app ended (the share host is one).
package unnamed;

public interface IUiListener {
    void onComplete(Object response);

    void onCancel();

    void onError(UiError error);
}
