/*
 * A full-screen menu that starts one screen width to the left and slides right a quarter width per
 * update until it reaches x 0 and takes status 1. With status 2 it keeps sliding until it passes
 * its own width and dies. onAdded builds two stacked panels centred on screen and then calls
 * setLevel(0). setLevel keeps the floor index, its label and the two arrows in step. Keys move 1
 * or 10 floors, confirm opens a LoadingScreen for the chosen floor and key 64 closes.
 */
package unnamed;

// Floor selection panel: slides in from the left, lets the player pick an unlocked
// floor and starts it.
public final class LevelSelect extends MenuScreen {
    private int level;  // selected floor index
    private WidgetGroup levelPanel;
    private WidgetGroup floorPanel;
    private Label promptLabel;  // 选择层数 prompt
    private Label floorLabel;  // floor number display
    private ImageView leftBtn;  // left arrow
    private ImageView rightBtn;  // right arrow

    public LevelSelect() {
        // The negative x places the screen fully off the left edge, and update slides it into
        // view.
        setBounds(-Display.getInstance().getWidth(), 0, Display.getInstance().getWidth(), Display.getInstance().getHeight());
    }

    protected void onAdded(WidgetGroup parent) {
        super.onAdded(parent);
        // Floor 14 uses a single 20 px row; otherwise there are 20 px per group entry. With 3
        // entries: 60, then totalHeight 220, then top = (height - 220) / 2.
        int listHeight = this.level == 14 ? 20 : RegionMarker.levelGroups[this.level].length * 20;
        int totalHeight = 144 + listHeight + 16;
        // Halving centres the 144 px panels. For example, width 240 gives left 48.
        int left = (getWidth() - 144) >> 1;
        int top = (getHeight() - totalHeight) >> 1;
        addChild(this.levelPanel = new WidgetGroup(left, top, 144, 80));
        // floorPanel starts at levelPanel's bottom edge, so the two stack without a gap.
        addChild(this.floorPanel = new WidgetGroup(left, this.levelPanel.getBottom(), 144, (RegionMarker.levelGroups[this.level].length * 20) + 16));
        this.levelPanel.addChild(new Panel(0, 0, this.levelPanel.getWidth(), this.levelPanel.getHeight()));
        this.floorPanel.addChild(new Panel(0, 0, this.floorPanel.getWidth(), this.floorPanel.getHeight()));
        this.floorPanel.addChild(this.promptLabel = new Label("选择层数:"));
        this.promptLabel.moveTo(8, this.floorPanel.getHeight() >> 1);
        this.promptLabel.setAlignment(6);
        // This first text shows max floor + 1. setLevel(0) further down replaces it with 1.
        this.floorPanel.addChild(this.floorLabel = new Label(String.valueOf(Player.getMaxFloor() + 1)));
        this.floorLabel.moveTo(this.floorPanel.getWidth() - 40, this.floorPanel.getHeight() >> 1);
        this.floorLabel.setAlignment(3);
        this.leftBtn = new ImageView(ImageBank.getInstance().coverArrow);
        this.leftBtn.setAnchor(3);
        // The arrows sit 20 px to either side of the floor label's left edge and are centred
        // vertically. The right arrow is the same image with transform 2.
        this.leftBtn.moveTo(this.floorLabel.getLeft() - 20, this.floorPanel.getHeight() >> 1);
        this.floorPanel.addChild(this.leftBtn);
        this.rightBtn = new ImageView(ImageBank.getInstance().coverArrow);
        this.rightBtn.setTransform(2);
        this.rightBtn.setAnchor(3);
        this.rightBtn.moveTo(this.floorLabel.getLeft() + 20, this.floorPanel.getHeight() >> 1);
        this.floorPanel.addChild(this.rightBtn);
        setLevel(0);
        this.levelPanel.addChild(new ImageView(Resources.loadImage("world_mini_stage.img"), 0, 320, 128, 64, 8, 8));
    }

    public void update() {
        switch (getStatus()) {
            case 0:
                if (getLeft() < 0) {
                    // Each step is a quarter width. For example, width 240 starting at -240
                    // reaches 0 after four updates, and the next update sets status 1, which
                    // enables input.
                    moveTo(getLeft() + (getWidth() >> 2), getTop());
                    return;
                } else {
                    setStatus((byte) 1);
                    return;
                }
            case 2:
                // Status 2 keeps sliding right until left reaches the width, then marks the screen
                // dead.
                if (getLeft() < getWidth()) {
                    moveTo(getLeft() + (getWidth() >> 2), getTop());
                    return;
                } else {
                    setAlive(false);
                    return;
                }
            default:
                return;
        }
    }

    private void setLevel(int i) {
        // The index is clamped to 0..maxFloor. With maxFloor 12, level 5 plus 10 gives 12 and
        // level 5 minus 10 gives 0.
        if (i < 0) {
            i = 0;
        }
        if (i >= Player.getMaxFloor()) {
            i = Player.getMaxFloor();
        }
        this.level = i;
        this.floorLabel.setText(String.valueOf(this.level + 1));
        // The left arrow is enabled only above floor 0, and the right arrow only below maxFloor.
        if (this.level > 0) {
            this.leftBtn.setEnabled(true);
        } else {
            this.leftBtn.setEnabled(false);
        }
        if (this.level < Player.getMaxFloor()) {
            this.rightBtn.setEnabled(true);
        } else {
            this.rightBtn.setEnabled(false);
        }
    }

    public boolean handleKey(int action, int key) {
        // Input is ignored while the screen slides. The method returns false in every case, even
        // for keys it acts on.
        if (getStatus() != 1) {
            return false;
        }
        switch (action) {
            case 1:
                switch (key) {
                    case 1:
                    case 2048:
                        setLevel(this.level - 10);
                        break;
                    case 2:
                    case 131072:
                        setLevel(this.level + 10);
                        break;
                    case 4:
                    case 8192:
                        setLevel(this.level - 1);
                        break;
                    case 8:
                    case 32768:
                        setLevel(this.level + 1);
                        break;
                    case 16:
                    case 32:
                    case 16384:
                        // Confirm passes 14 and the chosen floor index to a StageRequest and opens
                        // it through a LoadingScreen.
                        getRoot().addChild(new dkii.LoadingScreen(new dkii.StageRequest(14, this.level)));
                        break;
                    case 64:
                        close();
                        break;
                }
                break;
        }
        return false;
    }
}
