package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * An .xma animation. The file is plain text: the first line gives the placeholder frame size and
 * colour ("width height rrggbb"); each further line is a sequence, a list of frames written as
 * "index" or "index:duration" (duration in extra ticks, 1 when left out).
 */
public final class AnimationData
{
	private final String path;
	private int width, height, color;
	// Per sequence: frame indexes and durations.
	private int[][] frames, durations;

	AnimationData(String path)
	{
		this.path = path;
	}

	public void load()
	{
		if (frames != null)
		{
			return;
		}
		Vector lines = new Vector();
		try
		{
			InputStream in = getClass().getResourceAsStream(path);
			StringBuffer line = new StringBuffer();
			for (int c; (c = in.read()) >= 0;)
			{
				if (c == '\n')
				{
					lines.addElement(line.toString().trim());
					line.setLength(0);
				}
				else
				{
					line.append((char) c);
				}
			}
			lines.addElement(line.toString().trim());
			in.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("bad animation " + path);
		}
		catch (NullPointerException e)
		{
			throw new RuntimeException("missing animation " + path);
		}
		Vector head = tokens((String) lines.elementAt(0));
		width = Integer.parseInt((String) head.elementAt(0));
		height = Integer.parseInt((String) head.elementAt(1));
		color = Integer.parseInt((String) head.elementAt(2), 16);
		int count = 0;
		while (count + 1 < lines.size() && ((String) lines.elementAt(count + 1)).length() > 0)
		{
			count++;
		}
		frames = new int[count][];
		durations = new int[count][];
		for (int s = 0; s < count; s++)
		{
			Vector parts = tokens((String) lines.elementAt(s + 1));
			frames[s] = new int[parts.size()];
			durations[s] = new int[parts.size()];
			for (int f = 0; f < frames[s].length; f++)
			{
				String token = (String) parts.elementAt(f);
				int colon = token.indexOf(':');
				frames[s][f] = Integer.parseInt(colon < 0 ? token : token.substring(0, colon));
				durations[s][f] = colon < 0 ? 1 : Integer.parseInt(token.substring(colon + 1));
			}
		}
	}

	private static Vector tokens(String text)
	{
		Vector out = new Vector();
		int start = 0;
		text = text + " ";
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == ' ')
			{
				if (i > start)
				{
					out.addElement(text.substring(start, i));
				}
				start = i + 1;
			}
		}
		return out;
	}

	public int getFrameIndex(int seq, int frame)
	{
		return frames[seq][frame];
	}

	public int getFrameDuration(int seq, int frame)
	{
		return durations[seq][frame];
	}

	public boolean isLastFrame(int seq, int frame)
	{
		return frame >= frames[seq].length - 1;
	}

	/**
	 * Draws the placeholder of the frame: a box standing on (x, y). Facing 2 is mirrored,
	 * which a plain box does not show.
	 */
	public void draw(Painter g, int seq, int frame, int x, int y, int facing)
	{
		g.setColor(color);
		g.fillRect(x - (width >> 1), y - height, width, height);
	}
}
