/*
 * Draws a number as bitmap text next to an animated icon. setValue changes only the text.
 */
package unnamed;

public final class ValueBadge extends Widget {
	private BitmapText label;

	private AnimationCounter sprite;

	/**
	 * Constructs a value display with an animated icon at the given position.
	 */
	public ValueBadge(int value, int x, int y) {
		moveTo(x, y);
		// Both parts get absolute positions at construction: the text at x+20, y and the icon at
		// x+6, y-2.
		label = BitmapText.create(value, 36, x + 20, y, 0);
		sprite = new AnimationCounter(Resources.loadAnimation("jb.xma"));
		sprite.reset(5);
		sprite.moveTo(x + 6, y - 2);
		sprite.getMap().load();
	}

	public final void setValue(int value) {
		label.setText(String.valueOf(value));
	}

	public final BitmapText getLabel() {
		return label;
	}

	@Override
	public final void render(Painter painter) {
		sprite.render(painter);
		label.render(painter);
	}
}
