/*
 * Callback contract that receives a single string result through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(String result);
}
