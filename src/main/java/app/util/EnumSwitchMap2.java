package app.util;

public class EnumSwitchMap2 {
    public static final int[] $SwitchMap$app$util$MessageKind = new int[MessageKind.values().length];

    static {
        // a constant may be missing at runtime; its entry is then left unset
        try {
            $SwitchMap$app$util$MessageKind[MessageKind.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$util$MessageKind[MessageKind.DATA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$util$MessageKind[MessageKind.CONTROL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
