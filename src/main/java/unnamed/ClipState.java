package unnamed;

/** A saved clip rectangle of a Painter. */
public final class ClipState
{
	int x, y, width, height;
}
