package unearthables;

public class PlatinumHUD extends UnearthableHUD {
    public PlatinumHUD(float x, float y) {
        super(x, y, new Platinum());
    }
}
