package app.util;

import android.view.View;

public interface ViewHolderFactory {
    CreatePoint createHolder(View itemView);
}
