package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps the MIDP Graphics of one frame. Text anchored with VCENTER, which Graphics.drawString
 * refuses, is drawn from TOP moved up half a font height.
 */
public final class Painter
{
	private Graphics g;

	public Painter(Graphics g)
	{
		this.g = g;
		g.setFont(Fonts.main);
	}

	public void setColor(int color)
	{
		g.setColor(color);
	}

	public void fillRect(int x, int y, int w, int h)
	{
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h)
	{
		g.drawRect(x, y, w, h);
	}

	public void translate(int x, int y)
	{
		g.translate(x, y);
	}

	public void setClip(int x, int y, int w, int h)
	{
		g.setClip(x, y, w, h);
	}

	// Fills the given state, or a new one when it is null, with the current clip.
	public ClipState saveClip(ClipState state)
	{
		if (state == null)
		{
			state = new ClipState();
		}
		state.x = g.getClipX();
		state.y = g.getClipY();
		state.width = g.getClipWidth();
		state.height = g.getClipHeight();
		return state;
	}

	public void restoreClip(ClipState state)
	{
		g.setClip(state.x, state.y, state.width, state.height);
	}

	public void drawString(String s, int x, int y, int anchor)
	{
		if ((anchor & Graphics.VCENTER) != 0)
		{
			anchor = (anchor & ~Graphics.VCENTER) | Graphics.TOP;
			y -= g.getFont().getHeight() >> 1;
		}
		if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0)
		{
			anchor |= Graphics.TOP;
		}
		if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0)
		{
			anchor |= Graphics.LEFT;
		}
		g.drawString(s, x, y, anchor);
	}

	// Text in colour with a one-pixel outline around it.
	public void drawOutlined(String s, int x, int y, int anchor, int color, int outline)
	{
		g.setColor(outline);
		drawString(s, x - 1, y, anchor);
		drawString(s, x + 1, y, anchor);
		drawString(s, x, y - 1, anchor);
		drawString(s, x, y + 1, anchor);
		g.setColor(color);
		drawString(s, x, y, anchor);
	}

	public void drawImage(Image image, int x, int y, int anchor)
	{
		g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor)
	{
		g.drawRegion(image, sx, sy, w, h, transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}
}
