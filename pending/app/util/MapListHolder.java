package app.util;

import java.util.ArrayList;
import java.util.HashMap;

public class MapListHolder extends ValueHolder<ArrayList<HashMap<String, String>>> {}
