package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A number drawn from digit images. The widget's width and height are those of one digit cell;
 * the anchor places the whole number.
 */
public class BitmapText extends Widget
{
	// Digit strips and their cell sizes by font: 0 middle, 1 large, 2 small.
	private static final int[][] CELLS = {{7, 10}, {10, 14}, {8, 8}};
	private String text;
	private Image digits;
	private int anchor = 20;

	public BitmapText(String text, int x, int y, int width, int height)
	{
		super(x, y, width, height);
		this.text = text;
	}

	public static BitmapText create(int value, int anchor, int x, int y, int font)
	{
		BitmapText label = new BitmapText(String.valueOf(value), x, y, CELLS[font][0], CELLS[font][1]);
		ImageBank bank = ImageBank.getInstance();
		label.digits = font == 0 ? bank.numberMid : font == 1 ? bank.numberLarge : bank.numberSmall;
		label.anchor = anchor;
		return label;
	}

	public final void setText(String text)
	{
		this.text = text;
	}

	public final String getText()
	{
		return text;
	}

	public void draw(Painter g, int x, int y, int digit)
	{
		g.drawRegion(digits, digit * getWidth(), 0, getWidth(), getHeight(), 0, x, y, 0);
	}

	public void render(Painter g)
	{
		int x = getLeft();
		int y = getTop();
		int total = text.length() * getWidth();
		if ((anchor & 1) != 0)
		{
			x -= total >> 1;
		}
		else if ((anchor & 8) != 0)
		{
			x -= total;
		}
		if ((anchor & 32) != 0)
		{
			y -= getHeight();
		}
		else if ((anchor & 2) != 0)
		{
			y -= getHeight() >> 1;
		}
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c >= '0' && c <= '9')
			{
				draw(g, x + i * getWidth(), y, c - '0');
			}
		}
	}
}
