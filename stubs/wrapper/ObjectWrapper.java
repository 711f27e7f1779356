// Stand-in for the ads SDK's object wrapper interface, which ads/client names only in signatures.
package wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
