/*
 * Callback interface that receives an ad failure when a result is reported.
 */
package unnamed;

@Deprecated
public interface ResultListener {
    void onResult(AdFailure adError);
}
