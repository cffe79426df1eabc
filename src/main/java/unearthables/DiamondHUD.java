package unearthables;

public class DiamondHUD extends UnearthableHUD {
    public DiamondHUD(float x, float y) {
        super(x, y, new Diamond());
    }
}
