package dkii;

import unnamed.MenuScreen;
import unnamed.Painter;
import unnamed.RegionMarker;
import unnamed.WidgetGroup;

/** Shows the place being loaded for a moment, then puts the floor in its place. */
public final class LoadingScreen extends MenuScreen
{
	private final StageRequest request;
	private int ticks = 4;

	public LoadingScreen(StageRequest request)
	{
		this.request = request;
	}

	public void update()
	{
		if (--ticks == 0)
		{
			WidgetGroup root = getRoot();
			root.removeChild(this);
			root.addChild(request.createStage());
		}
	}

	protected void renderSelf(Painter g)
	{
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawOutlined(RegionMarker.regionNames[request.getRegion()] + " 第" + (request.getLevel() + 1) + "层", getWidth() >> 1, getHeight() >> 1, 3, 16777215, 0);
	}
}
