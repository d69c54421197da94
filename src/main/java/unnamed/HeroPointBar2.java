package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A GUI widget that shows information about the points of a hero.
 * 
 */
public final class HeroPointBar2 extends Widget {
	
	/** The hero that this widget holds data from. */
	private Hero hero;
	
	/** The icon that is used within the point bar. */
	private Image pointIcon;
	
	/** The animation frame count. */
	private int frame;
		
	/**
	 * Constructs a point bar widget at a fixed position.
	 * @param hero the hero whose stats are being observed
	 */
	public HeroPointBar2(Hero hero, int x, int y) {
		this.hero = hero;
		moveTo(27, 15);
		pointIcon = Resources.loadImage("ui_hero_point.png");
	}
	
	/**
	 * Rendering method.
	 * @param c the graphics to render on.
	 */
	public final void render(Painter c) {
		// Get bounds.
		int x = getLeft(), y = getTop();
		
		// Get points to compute with.
		long current = hero.getStats().getCurrentPoints();
		long max = hero.getStats().getMaxPoints();
		
		// Set clipping for point bar.
		ClipState oldClip = c.saveClip(null);
		// The clip width scales with current against max on a 70 pixel scale, with a fixed height
		// of 7.
		c.setClip(x, y, (int)RandomUtil.scale(current, max, 70L), 7);
		
		// Draw the icon and the scrolling fill inside the clip.
		c.drawImage(pointIcon, x, y, 0);
		// Two copies 64 pixels apart are shifted by frame; frame wraps at 64 so the scrolling fill
		// has no gap.
		c.drawImage(Hero.getPointImage(hero), x-64 + frame, y, 20);
		c.drawImage(Hero.getPointImage(hero), x + frame, y, 20);
		
		// Pop clipping rectangle off the graphics.
		c.restoreClip(oldClip);
	}

	public final void update() {
		frame = (frame + 1) % 64;
	}
	
}
