/*
 * Shows a folder browser in an AlertDialog: the files and subdirectories of the current path are
 * listed, sorted and offered as single-choice items under a two-line custom title.
 * showCurrentOrRoot or showDirectory picks the start folder, loadDirectory fills entries, and
 * buildDialog ties that list to an adapter and a FileDialogClickListener. The static accessors let
 * other classes read or change currentPath and call refresh, which refills the same entries list
 * and notifies the adapter so the open dialog updates in place. Exclusions and the filename filter
 * apply on the next listing.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FolderPickerDialog {

    public Context context;
    /**
     * Folder being shown; showDirectory and the static setters rewrite it, and both listing
     * methods read it.
     */
    public String currentPath;
    /**
     * Files first, then subdirectories; refresh clears and refills this same list instead of
     * assigning a new one, then notifies the adapter.
     */
    public List<String> entries;
    public ArrayAdapter<String> adapter;
    /**
     * Used only by the file listing; while it is null, File.listFiles returns every entry.
     */
    public FilenameFilter filter;
    public String title;
    public TextView titleView;
    public TextView pathView;
    /**
     * Compared with File.getPath of each subdirectory, so entries must be full paths; stays null
     * until addExcludedPath is first called.
     */
    public List<String> excludedPaths;
    public static final String EMPTY_PATH;

    static {
        // Two keys, each mixing a seed source with a constant, feed a table decode that runs once
        // at class load.
        int firstKey = SeedGenerator.getSeed() ^ 0x9d6a6139;
        int secondKey = MersenneTwister.getSeedInt() ^ 0x78267ed6;
        EMPTY_PATH = CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ firstKey), (short) (XorShiftState.seedValue() ^ secondKey));
    }

    /**
     * Set only in the constructor and exposed to other classes through getListener.
     */
    public FolderDialogListener listener;

    public static String getCurrentPath(FolderPickerDialog dialog) {
        return dialog.currentPath;
    }

    public static FolderDialogListener getListener(FolderPickerDialog dialog) {
        return dialog.listener;
    }

    public static String setCurrentPath(FolderPickerDialog dialog, String path) {
        dialog.currentPath = path;
        return path;
    }

    /**
     * Appends the string form of suffix and returns the new path; a null suffix, or a null
     * currentPath, contributes the text null.
     */
    public static String appendCurrentPath(FolderPickerDialog dialog, Object suffix) {
        return dialog.currentPath = dialog.currentPath + suffix;
    }

    /**
     * Gives outside code access to the private refresh. The dialog must already have been built by
     * showDirectory, because refresh uses pathView and adapter, which are null until then.
     */
    public static void refreshFrom(FolderPickerDialog dialog) {
        dialog.refresh();
    }

    /**
     * The starting path is decoded one code point at a time, adding the key XOR the index to each
     * character code; the lists, adapter, filter and exclusions all start null.
     */
    public FolderPickerDialog(Context context, String tittle, FolderDialogListener folderDialogListener) {
        short key = (short) (SeededRandom.nextSeed() ^ 0xffffcfc8);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTable table = CharTable.of(codePoint);
            codes[i] = table.charOf((key ^ i) + table.codeOf(codePoint));
            i++;
        }
        currentPath = new String(codes, 0, i);
        this.entries = null;
        this.adapter = null;
        this.filter = null;
        this.excludedPaths = null;

        this.context = context;
        listener = folderDialogListener;
        title = tittle;

    }

    /**
     * A null or empty currentPath falls back to a decoded default folder; any other value reopens
     * that path.
     */
    public void showCurrentOrRoot() {

        if (currentPath == null || currentPath.length() == 0) {
            showDirectory(StringDecoderA2.decodeStringOffset("", (short) (KeyProviderE.getKey() ^ 0x2A5C)));
        } else {
            showDirectory(currentPath);
        }
    }

    /**
     * A path that does not exist or is not a directory is replaced by a decoded fallback, so the
     * listing and the path bar always show the folder actually used.
     */
    public void showDirectory(String path) {

        File file = new File(path);

        if (!file.exists() || !file.isDirectory()) {
            short key = (short) (RandomBits.getSeed() ^ 0x413d);
            short step = (short) (RandomBits.getSeed() ^ 0x41c9);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharTable table = CharTable.of(codePoint);
                codes[i] = table.charOf(table.codeOf(codePoint) - (i * step ^ key));
                i++;
            }
            path = new String(codes, 0, i);
        }

        // Stored before loading because listSubdirectories compares currentPath, not its argument,
        // with the two root forms.
        currentPath = path;

        loadDirectory(currentPath);

        // Each call makes a new builder and dialog, and buildDialog points the titleView, pathView
        // and adapter fields at that newest dialog.
        AlertDialog.Builder dialogBuilder = buildDialog(currentPath, entries
                , new FileDialogClickListener(this));
        dialogBuilder.show();

    }

    /**
     * Returns the names of visible, non-excluded subdirectories. Two decoded entries are added
     * first unless currentPath equals either decoded root form, and the whole list, those entries
     * included, is sorted with DirectoryNameComparator.
     */
    private List<String> listSubdirectories(String path) {
        // The two root forms use different shifts: the first subtracts three times the key plus
        // the index, and the second subtracts the key plus the index.
        short rootKey = (short) (SeededRandom.nextSeed() ^ 0xffffce10);
        int[] rootCodes = new int["".length()];
        CodePointReader rootCursor = new CodePointReader("");
        int rootLength = 0;
        while (rootCursor.hasNext()) {
            int codePoint = rootCursor.next();
            CharTable table = CharTable.of(codePoint);
            rootCodes[rootLength] = table.charOf(table.codeOf(codePoint) - (rootKey + rootKey + rootKey + rootLength));
            rootLength++;
        }
        String pathRoot = new String(rootCodes, 0, rootLength);

        short altKey = (short) (SeededRandom.nextSeed() ^ 0xffffe0d3);
        int[] altCodes = new int["".length()];
        CodePointReader altCursor = new CodePointReader("");
        int altLength = 0;
        while (altCursor.hasNext()) {
            int codePoint = altCursor.next();
            CharTable table = CharTable.of(codePoint);
            altCodes[altLength] = table.charOf(table.codeOf(codePoint) - (altKey + altLength));
            altLength++;
        }
        String pathRootAlt = new String(altCodes, 0, altLength);

        List<String> directories = new ArrayList<String>();

        try {
            File pathDirectory = new File(path);

            if (!currentPath.equals(pathRoot) && !currentPath.equals(pathRootAlt)) {
                directories.add(StringUnscrambler.unscramble("", (short) (XorShiftState.seedValue() ^ 0xffff9741), (short) (XorShiftState.seedValue() ^ 0xffffadce)));
            }

            if (!currentPath.equals(pathRoot) && !currentPath.equals(pathRootAlt)) {
                directories.add(CryptoUtils.decodeWithKeyPair("", (short) (XorShiftState.seedValue() ^ 0xfffffc95), (short) (XorShiftState.seedValue() ^ 0xffffd709)));
            }

            // an unreadable directory is returned unsorted
            if ((!pathDirectory.exists()) || (!pathDirectory.isDirectory())
                    || (!pathDirectory.canRead())) {
                return directories;
            }

            File[] listFiles = pathDirectory.listFiles();

            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {

                        if (!file.isHidden()) {
                            // A directory is kept unless its full path equals one of the excluded
                            // paths.
                            boolean isInList = true;

                            if (excludedPaths != null) {
                                for (String excludedPath : excludedPaths) {
                                    if (excludedPath.equals(file.getPath())) {
                                        isInList = false;
                                    }

                                }
                            }

                            if (isInList) {
                                directories.add(file.getName());
                            }

                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception while listing is logged with its message, and whatever was collected
            // before it is still sorted and returned.
            Logger3.log(TextCodec.decodeWithShortKeys("", (short) (SeedGenerator.getSeed() ^ 0xffffbc27), (short) (SeedGenerator.getSeed() ^ 0xffff9b3a)), e.getMessage(), 4);
        }

        Collections.sort(directories, new DirectoryNameComparator(this));

        return directories;
    }

    /**
     * Returns regular files accepted by filter, sorted with FileNameComparator. A missing path, a
     * non-directory, or listFiles returning null on an I/O error all give an empty list.
     */
    private List<String> listFiles(String path) {
        List<String> files = new ArrayList<String>();

        try {

            File pathDirectory = new File(path);

            if ((!pathDirectory.exists()) || (!pathDirectory.isDirectory())) {
                return files;
            }

            File[] listFiles = pathDirectory.listFiles(filter);

            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile()) {
                        files.add(file.getName());
                    }
                }
            }

        } catch (Exception e) {
            Logger3.log(LogTagCodec.decode("", (short) (SeedGenerator.getSeed() ^ 0xffffa4d6), (short) (SeedGenerator.getSeed() ^ 0xffff940e)), e.getMessage(), 4);
        }

        Collections.sort(files, new FileNameComparator(this));

        return files;
    }

    /**
     * entries becomes the sorted file list from listFiles with the sorted subdirectories appended,
     * so the two groups are never mixed.
     */
    private void loadDirectory(String path) {
        if (entries != null) {
            entries.clear();
        }

        entries = listFiles(path);
        entries.addAll(listSubdirectories(path));
    }

    /**
     * The custom title stacks the dialog title above a gray path bar; the items are single-choice
     * with nothing preselected (-1), and the dialog can be cancelled.
     */
    private AlertDialog.Builder buildDialog(String path, List<String> listItems,
                                   DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);

        this.titleView = new TextView(context);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextAppearance(context, android.R.style.TextAppearance_Large);
        titleView.setText(title);
        titleLayout.addView(titleView);

        // Kept in a field so refresh can change the path text of the dialog that is already open.
        this.pathView = new TextView(context);
        pathView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pathView.setBackgroundColor(context.getResources().getColor(android.R.color.darker_gray));
        pathView.setTextAppearance(context, android.R.style.TextAppearance_Large);
        pathView.setTextColor(context.getResources().getColor(android.R.color.black));
        pathView.setGravity(Gravity.CENTER_VERTICAL);
        pathView.setText(path);
        titleLayout.addView(pathView);

        dialogBuilder.setCustomTitle(titleLayout);

        adapter = createAdapter(listItems);
        dialogBuilder.setSingleChoiceItems(adapter, -1, onClickListener);
        dialogBuilder.setCancelable(true);

        return dialogBuilder;
    }

    /**
     * Rebuilds entries in place in the same file-then-folder order as loadDirectory, then updates
     * the path bar and notifies the adapter; it needs pathView, adapter and entries, which are set
     * only after showDirectory.
     */
    private void refresh() {

        entries.clear();
        entries.addAll(listFiles(currentPath));
        entries.addAll(listSubdirectories(currentPath));
        pathView.setText(currentPath);
        adapter.notifyDataSetChanged();

    }

    /**
     * Each name is shown in the platform select_dialog_item row, using its text1 view.
     */
    private ArrayAdapter<String> createAdapter(List<String> items) {
        return new FolderListAdapter(this, context, android.R.layout.select_dialog_item
                , android.R.id.text1, items);
    }

    /**
     * The list is created on the first call even when path is null or empty, but only non-empty
     * paths are stored, and duplicates are kept.
     */
    public void addExcludedPath(String path) {
        if (excludedPaths == null) {
            excludedPaths = new ArrayList<String>();
        }
        if (path != null && path.length() > 0) {
            excludedPaths.add(path);
        }
    }

    /**
     * Takes effect on the next showDirectory or refresh.
     */
    public void setFilter(FilenameFilter filter) {
        this.filter = filter;
    }
    
}
