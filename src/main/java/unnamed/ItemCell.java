package unnamed;

import dkii.Persistable;

// Slot widget that draws a skill icon over the slot background
public class ItemCell extends Widget implements Persistable
{
	private Skill content;

	public ItemCell(Skill content)
	{
		setContent(content);
	}

	public void setContent(Skill content)
	{
		this.content = content;
	}

	public final Skill getContent()
	{
		return content;
	}

	public void render(Painter g)
	{
		// The background is drawn 3 pixels up and left of the icon. content must be set before
		// rendering.
		g.drawImage(ImageBank.getInstance().skillBackground, getLeft() - 3, getTop() - 3, 20);
		content.draw(g, getLeft(), getTop());
	}
}
