/*
 * Read-only view shared by a page-list message and its builder, exposing the pages and
 * related-pages lists as whole lists, by index and by count.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PageListOrBuilder extends
        MessageLiteOrBuilder {

    List<PageOrBuilder2>
    getPagesOrBuilderList();

    PageOrBuilder2 getPagesOrBuilder(
            int index);

    int getPagesCount();

    PageOrBuilder2 getRelatedPages(int index);

    List<PageOrBuilder2> getRelatedPagesList();

    int getRelatedPagesCount();

    int getPagesOrBuilderCount();

    List<PageOrBuilder2> getPagesList();

    PageOrBuilder2 getPages(int index);
}
