/*
 * Builds an ongoing notification. It decodes a channel ID and name at run time, registers a
 * minimum-importance channel hidden from the lock screen, and returns a notification for that
 * channel that uses the app's icons and a title string from resources.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.zebra.mdna.dg.R;

public class NotificationHelper2
{
    public static Notification buildNotification(Context context)
    {
        // Each decoding loop maps every code point of its input through Utf8Category, using a seed
        // taken from a key provider. The resulting channelId is used for both the channel and the
        // builder, so the notification lands in the channel registered here.
        short idSeed = (short) (SeedProvider.seedValue() ^ 0xffff9ae8);
        int[] idChars = new int["".length()];
        int idLength = 0;
        CharCursor idCursor = new CharCursor("");
        while (idCursor.hasNext())
        {
            int codePoint = idCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            idChars[idLength] = cat.decodeValue(cat.encodeValue(codePoint) - (idSeed + idLength));
            idLength++;
        }
        final String channelId = new String(idChars, 0, idLength);
        short nameSeed = (short) (KeyProviderE.keyValue() ^ 0x2f80);
        short nameStep = (short) (KeyProviderE.keyValue() ^ 0x7bf4);
        int[] nameChars = new int["".length()];
        int nameLength = 0;
        CharCursor nameCursor = new CharCursor("");
        while (nameCursor.hasNext())
        {
            int codePoint = nameCursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(codePoint);
            nameChars[nameLength] = cat.decodeValue((nameLength * nameStep ^ nameSeed) + cat.encodeValue(codePoint));
            nameLength++;
        }
        final String channelName = new String(nameChars, 0, nameLength);

        // On Android 8 and later, this channel importance decides how the notification is shown,
        // not the builder priority set below.
        NotificationChannel mdmAgentChannel = new NotificationChannel(
                channelId , channelName , NotificationManager.IMPORTANCE_MIN
        );
        mdmAgentChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel whose ID already exists does not add a second channel, so this method
        // can run more than once.
        manager.createNotificationChannel(mdmAgentChannel);

        // The launcher drawable becomes the large icon; the small icon comes from a separate
        // drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

        // setOngoing(true) keeps the user from swiping the notification away.
        return new NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmap)
                .setContentTitle(context.getString(R.string.csp_service_title))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(ApkPathResolver.decodeTextWithKey("", (short) (RandomBits.getSeed() ^ 0xff3),
                        (short) (RandomBits.getSeed() ^ 0x6cc7)))
                .build();
    }
}
