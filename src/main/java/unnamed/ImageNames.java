package unnamed;

// Portrait image names (loaded as name + ".img" under /res/): 0 the Mage, 1 and 2 the
// companions, 3 乌瑟, 4 a townsman, 5 巴卡尔, 6 艾琳
public final class ImageNames
{
	public static final String[] names = { "face_0", "face_1", "face_2", "face_3", "face_4", "face_5", "face_6" };
}
