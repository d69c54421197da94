package unnamed;

// Draws the alert icon with a small bobbing offset
public final class WaveDrawer
{
	// Vertical offsets for the twelve-step bob cycle.
	private static final byte[] WAVE_OFFSETS =
		{
			0, 0, 1, 1, 2, 2, 3, 3, 2, 2, 1, 1};
	// Current position in the cycle.
	private static int frameIndex;

	public static void drawWave(Painter g, int x, int y)
	{
		// The step advances on every call and is shared by all callers, so the bob speed follows
		// how often the icon is drawn.
		frameIndex = (frameIndex + 1) % WAVE_OFFSETS.length;
		g.drawImage(ImageBank.getInstance().alert, x, y + WAVE_OFFSETS[frameIndex], 33);
	}
}
