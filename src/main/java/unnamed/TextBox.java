package unnamed;

import java.util.Vector;

/**
 * Types a text out a character per tick, wrapped to its width. Pages are split at '|'; finish()
 * shows the rest of the page, or turns to the next page once the page is shown.
 */
public final class TextBox extends Widget
{
	private String[] pages;
	private int page;
	private int shown;

	public TextBox(String text, int width, int height)
	{
		setSize(width, height);
		setText(text);
	}

	public void setText(String text)
	{
		Vector parts = new Vector();
		int start = 0;
		for (int i; (i = text.indexOf('|', start)) >= 0; start = i + 1)
		{
			parts.addElement(text.substring(start, i));
		}
		parts.addElement(text.substring(start));
		pages = new String[parts.size()];
		parts.copyInto(pages);
		page = 0;
		shown = 0;
	}

	public boolean isDone()
	{
		return page == pages.length - 1 && shown >= pages[page].length();
	}

	public void finish()
	{
		if (shown < pages[page].length())
		{
			shown = pages[page].length();
		}
		else if (page < pages.length - 1)
		{
			page++;
			shown = 0;
		}
	}

	public void update()
	{
		if (shown < pages[page].length())
		{
			shown++;
		}
	}

	public void render(Painter g)
	{
		String text = pages[page].substring(0, shown);
		int lineHeight = Fonts.main.getHeight() + 2;
		int y = getTop();
		g.setColor(16777215);
		for (int start = 0; start < text.length() && y + lineHeight <= getTop() + getHeight() + 2; y += lineHeight)
		{
			int end = start + 1;
			while (end < text.length() && Fonts.main.substringWidth(text, start, end + 1 - start) <= getWidth())
			{
				end++;
			}
			g.drawString(text.substring(start, end), getLeft(), y, 20);
			start = end;
		}
	}
}
