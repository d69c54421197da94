package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class ItemRecord
{
	public String name;
	public short col;
	public short row;

	// Reads one record from the stream; the byte after the name is skipped
	public ItemRecord(DataInputStream in) throws IOException
	{
		name = in.readUTF();
		in.readByte();
		// col and row are signed 16-bit values.
		col = in.readShort();
		row = in.readShort();
	}
}
