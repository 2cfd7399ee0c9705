package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

/**
 * Builder for {@link PagedQueryOptions} over the data retrieved from a Firebase query.
 *
 * @param <T> the class of the type contained in the list
 */
public final class PagedQueryBuilder<T> {

   public SnapshotMapper<T> converter;

   public DiffUtil.ItemCallback<DataSnapshot> diffCallback;

   public LifecycleOwner lifecycleOwner;

   public LiveData<PagedList<DataSnapshot>> pagedList;

   public PagedQueryBuilder<T> queryOfType(Query query,
                                           PagedList.Config config,
                                           Class<T> type) {
      return queryWithConverter(query, config, new SnapshotConverter<>(type));
   }

   public PagedQueryBuilder<T> queryWithConverter(Query query,
                                                  PagedList.Config config,
                                                  SnapshotMapper<T> converter) {
      FirebaseSnapshotDataSourceFactory factory =
              new FirebaseSnapshotDataSourceFactory(query);
      pagedList = new LivePagedListBuilder<>(factory, config).build();
      this.converter = converter;
      return this;
   }

   /**
    * Sets the callback handler for the underlying DiffUtils utility class which computes
    * the differences between the previous and the new data set.
    *
    * @param diffCallback the callback for the DiffUtil utility class
    * @return this builder
    */
   public PagedQueryBuilder<T> withDiffCallback(
           DiffUtil.ItemCallback<DataSnapshot> diffCallback) {
      this.diffCallback = diffCallback;
      return this;

   }

   public PagedQueryBuilder<T> withLifecycleOwner(
           LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = lifecycleOwner;
      return this;
   }

   /**
    * Builds the options with the previously provided configuration.
    *
    * @return the newly created instance containing the data retrieved from input Firebase query
    * @throws IllegalStateException if the query has not been configured
    */
   public PagedQueryOptions<T> build3() {
      if (pagedList != null) {
         // Set up default diff callback if one is not provided
         if (diffCallback == null) {
            SnapshotMapper<T> parser = converter;
            DiffUtil.ItemCallback<DataSnapshot> diffCallback =
                    new SnapshotDiffCallback2<>(parser);
            this.diffCallback = diffCallback;
         }
         return new PagedQueryOptions<>(pagedList, converter, diffCallback, lifecycleOwner, null);
      } else {
         // decode the obfuscated message
         short first = (short) (MaskValue.current() ^ 0xffffc748);
         short second = (short) (MaskValue.current() ^ 0xffffc1e5);
         int[] codePoints = new int["".length()];
         CodePointScanner scanner = new CodePointScanner("");
         int index = 0;
         while (scanner.hasMore()) {
            int codePoint = scanner.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (index * second ^ first));
            index++;
         }
         String msg = new String(codePoints, 0, index);
         throw new IllegalStateException(msg);
      }
   }
}
