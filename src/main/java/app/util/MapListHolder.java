package app.util;

import java.util.ArrayList;
import java.util.HashMap;

public class MapListHolder extends HolderBase<ArrayList<HashMap<String, String>>> {}
