package app.adapter;

public interface ActionCallback {
    /**
     * Reports the chosen action for one swipe, with its gravity and fullScreen flag.
     */
    void onActionChosen(int gravity, String swipeName, String actionName, boolean fullScreen);
}
