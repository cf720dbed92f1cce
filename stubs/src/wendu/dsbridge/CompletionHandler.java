// Stand-in for DSBridge (JS bridge library, not served): how a native method hands its result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
