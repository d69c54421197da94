package unnamed;

// Item panel that shows the attributes of an identified item or the appraisal fee of an unidentified one
public final class AppraisalPanel extends ItemPanel
{
	// Number text showing the appraisal fee.
	private BitmapText feeLabel;
	// Animation drawn beside the fee text.
	private AnimationCounter costEffect;

	public AppraisalPanel(Item appraisalItem, int x, int y)
	{
		super(appraisalItem, 8, 28);
		feeLabel = BitmapText.create(appraisalItem.getPower(), 36, 128, 48 + Fonts.main.getHeight(), 0);
		costEffect = new AnimationCounter(Resources.loadAnimation("jb.xma"));
		// Uses sequence 5 of jb.xma.
		costEffect.reset(5);
		costEffect.moveTo(114, 64);
		// costEffect is drawn directly and never added to a group, so onAdded never loads its map.
		// It is loaded here instead.
		costEffect.getMap().load();
	}

	public final void setItem(Item item)
	{
		super.setItem(item);
		feeLabel.setText(String.valueOf(item.getPower()));
	}

	public final void render(Painter g)
	{
		if (!getItem().isEmpty())
		{
			int x = getLeft();
			int y = getTop();
			getItem().drawIcon(g, x, y);
			getItem().drawName(g, x + 24, y + 10, 6);
			// Identified items list their non-zero attributes in a row.
			if (getItem().isIdentified())
			{
				int rowX = x + 24;
				int rowY = y + 20;
				// Each attribute shown takes 44 pixels. Zero ones leave no gap.
				for (int i = 0; i < 4; i++)
				{
					if (getItem().getRawAttribute(i) != 0)
					{
						g.setColor(16777215);
						// The name is right-aligned to rowX (anchor 24) and the value left-aligned
						// from it (anchor 20): white name, green positive value, red negative
						// value.
						g.drawString(Item.attributeNames[i], rowX, rowY, 24);
						if (getItem().getRawAttribute(i) > 0)
						{
							g.setColor(65280);
							g.drawString("+" + getItem().getRawAttribute(i), rowX, rowY, 20);
						}
						else
						{
							g.setColor(16711680);
							g.drawString("" + getItem().getRawAttribute(i), rowX, rowY, 20);
						}
						rowX += 44;
					}
				}
			}
			else
			{
				// Unidentified items show the appraisal fee instead.
				g.drawOutlined("\u9274\u5b9a\u8d39\u7528:", x + 24, y + 20, 20, 11227394, 16245951);
				costEffect.render(g);
				feeLabel.render(g);
			}
		}
	}
}
