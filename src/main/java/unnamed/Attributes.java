/*
 * Holds 24 integer values and one seen flag per item template, both indexed by the caller. writeTo
 * and readFrom stream them in the same order, all ints and then all booleans, so a save reads back
 * only while the template count is unchanged.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Saved attribute table (19..23 unlock linked shop items) and the item templates seen
public final class Attributes
{
	private final int[] values = new int[24];
	/**
	 * Its length is taken from ItemTable.templates when the object is made, so it sets the save's
	 * layout.
	 */
	private final boolean[] discovered = new boolean[ItemTable.templates.length];

	public int getValue(int i)
	{
		return values[i];
	}

	public void setValue(int i, int v)
	{
		values[i] = v;
	}

	public boolean isDiscovered(int templateIndex)
	{
		return discovered[templateIndex];
	}

	public void discover(int templateIndex)
	{
		discovered[templateIndex] = true;
	}

	public void writeTo(DataOutputStream out)
		throws IOException
	{
		for (int i = 0; i < values.length; i++)
			out.writeInt(values[i]);
		for (int i = 0; i < discovered.length; i++)
			out.writeBoolean(discovered[i]);
	}

	/**
	 * Overwrites every slot in place, so the stream must have come from writeTo with the same
	 * array lengths.
	 */
	public void readFrom(DataInputStream in)
		throws IOException
	{
		for (int i = 0; i < values.length; i++)
			values[i] = in.readInt();
		for (int i = 0; i < discovered.length; i++)
			discovered[i] = in.readBoolean();
	}
}
