package app.util;

import java.util.ArrayList;

public class IntegerListHolder extends TypeHolder<ArrayList<Integer>> {
}
