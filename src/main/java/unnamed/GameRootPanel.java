/*
 * Fills the display, builds a map view of the same size each time it is added, clears its children
 * on removal, and passes key codes to that view.
 */
package unnamed;

import dkii.Persistable;

/**
 * The root UI panel that hosts the map view.
 */
public final class GameRootPanel extends WidgetGroup implements Persistable {
	private MapView mapView;
	
	public GameRootPanel() {
		super(0, 0, Display.getInstance().getWidth(), Display.getInstance().getHeight());
	}
	
	protected final void onAdded(WidgetGroup parent) {
		super.onAdded(parent);
		addChild(mapView = new MapView(this, getWidth(), getHeight()));
	}
	
	protected final void onRemoved(WidgetGroup parent) {
		super.onRemoved(parent);
		removeAllChildren();
	}
	
	/**
	 * mapView is only set in onAdded, so a key arriving before that call has no view to receive
	 * it.
	 */
	public final void onKey(int keyCode) {
		mapView.press(keyCode);
	}
}
