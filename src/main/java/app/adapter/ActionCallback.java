package app.adapter;

public interface ActionCallback {
    /**
     * Reports the tapped app row: its position in the shown list, its name, package and whether it
     * is ticked.
     */
    void onActionChosen(int position, String appName, String appPackageName, boolean selected);
}
