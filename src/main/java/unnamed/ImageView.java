package unnamed;

import javax.microedition.lcdui.Image;

/** Shows an image, or a region of one, at its position with an anchor and a transform. */
public class ImageView extends Widget
{
	private Image image;
	private int regionX, regionY;
	private int anchor = 20;
	private int transform;
	private boolean enabled = true;
	// Pixels left of a slide-in started by restart().
	private int slide;

	public ImageView(Image image)
	{
		setImage(image);
	}

	public ImageView(Image image, int regionX, int regionY, int width, int height, int x, int y)
	{
		this.image = image;
		this.regionX = regionX;
		this.regionY = regionY;
		setBounds(x, y, width, height);
	}

	public final void setImage(Image image)
	{
		this.image = image;
		setSize(image.getWidth(), image.getHeight());
	}

	public final void setAnchor(int anchor)
	{
		this.anchor = anchor;
	}

	public final int getAnchor()
	{
		return anchor;
	}

	public final void setTransform(int transform)
	{
		this.transform = transform;
	}

	// A disabled image is not drawn.
	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	// Slides the image in again from 16 pixels to the left.
	public final void restart()
	{
		slide = 16;
	}

	public void update()
	{
		if (slide > 0)
		{
			slide -= 4;
		}
	}

	public final void drawRegion(Painter g, int sx, int sy, int w, int h, int transform, int x, int y, int anchor)
	{
		g.drawRegion(image, regionX + sx, regionY + sy, w, h, transform, x, y, anchor);
	}

	public void render(Painter g)
	{
		if (isVisible() && enabled)
		{
			drawRegion(g, 0, 0, getWidth(), getHeight(), transform, getLeft() - slide, getTop(), anchor);
		}
	}
}
