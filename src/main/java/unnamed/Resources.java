package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/** Loads images and animations from the jar; names without a leading '/' are under /res/. */
public final class Resources
{
	private static final Hashtable animations = new Hashtable();

	private static String path(String name)
	{
		return name.startsWith("/") ? name : "/res/" + name;
	}

	public static Image loadImage(String name)
	{
		try
		{
			return Image.createImage(path(name));
		}
		catch (IOException e)
		{
			throw new RuntimeException("missing image " + name);
		}
	}

	// Animations are shared: one AnimationData per file, read on its first load().
	public static AnimationData loadAnimation(String name)
	{
		AnimationData data = (AnimationData) animations.get(name);
		if (data == null)
		{
			animations.put(name, data = new AnimationData(path(name)));
		}
		return data;
	}
}
