/*
 * Abstract RemoteViewsService base; subclasses must still supply onGetViewFactory.
 */
package widgetbase;

import android.widget.RemoteViewsService;

public abstract class BaseWidgetService extends RemoteViewsService {
}
