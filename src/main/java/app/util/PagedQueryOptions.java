package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.database.DataSnapshot;

/** What a Realtime Database paging adapter shows: the pages, their parser, their diff and its lifecycle owner. */
public final class PagedQueryOptions<T> {
    public final LiveData<PagedList<DataSnapshot>> data;
    public final SnapshotMapper<T> parser;
    public final DiffUtil.ItemCallback<DataSnapshot> diffCallback;
    public final LifecycleOwner owner;

    public PagedQueryOptions(LiveData<PagedList<DataSnapshot>> data, SnapshotMapper<T> parser,
            DiffUtil.ItemCallback<DataSnapshot> diffCallback, LifecycleOwner owner, EmptyReservedA unused) {
        this.data = data;
        this.parser = parser;
        this.diffCallback = diffCallback;
        this.owner = owner;
    }
}
