/*
 * Digit renderer that draws each digit as an 8 by 8 cell from the small number atlas.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class IconSprite extends BitmapText
{
	public IconSprite(String text, int x, int y, int width, int height)
	{
		super(text, x, y, width, height);
	}

	public final void draw(Painter g, int x, int y, int digit)
	{
		Image digits = ImageBank.getInstance().numberSmall;
		// Digit d is the cell starting at x = d*8, so digit 3 starts at 24.
		g.drawRegion(digits, digit << 3, 0, 8, 8, 0, x, y, 0);
	}

	public final int getWidth()
	{
		return 8;
	}

	public final int getHeight()
	{
		return 8;
	}
}
