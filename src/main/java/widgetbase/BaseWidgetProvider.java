/*
 * Abstract AppWidgetProvider base for widgets; it declares no members.
 */
package widgetbase;

import android.appwidget.AppWidgetProvider;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
}
