package app.util;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.media.session.IMediaControllerCallback;

import java.util.List;

/**
 * Base class for media controller callbacks; messages are delivered through
 * a {@link CallbackHandler} once a handler has been set.
 */
public abstract class MediaSessionCallback2 implements IBinder.DeathRecipient
{
public CallbackHandler mHandler;
public IMediaControllerCallback callbackStub;
public final Object compatCallback;

public MediaSessionCallback2()
{
	if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
	{
		compatCallback=
				MediaControllerApi.createCallback(new LollipopCallback(this));
	}

	else
	{
		callbackStub=new LegacyCallback(this);
		compatCallback=callbackStub;
	}
}

public IMediaControllerCallback getCallbackStub()
{
	return callbackStub;
}

@Override
public void binderDied()
{
	postMessage(8, null, null);
}

/**
 * Called when the session is destroyed.
 */
public void onSessionDestroyed()
{
}

/**
 * Override to handle changes in the playback state.
 * @param state The current state.
 */
public void onPlaybackStateChanged(MediaMetadataHolder state)
{
}

/**
 * Override to handle changes to the current metadata.
 * @param metadata The current metadata.
 */
public void onMetadataChanged(MediaMetadata3 metadata)
{
}

/**
 * Override to handle changes to the queue.
 * @param queue A list of items in the current play queue.
 */
public void onQueueChanged(List<QueueItem> queue)
{
}

/**
 * Override to handle changes to the queue title.
 * @param title The queue title.
 */
public void onQueueTitleChanged(CharSequence title)
{
}

/**
 * Override to handle events sent by the session.
 * @param event The event data.
 */
public void onSessionEvent(Bundle event)
{
}

/**
 * Override to handle changes in playback info.
 * @param info The current playback info.
 */
public void onPlaybackInfoChanged(PlaybackInfo info)
{
}

/**
 * Override to handle changes in the audio info.
 * @param info The current audio info.
 */
public void onAudioInfoChanged(int info)
{
}

public void onShuffleModeChanged(boolean shuffleOn)
{
}

public void onRepeatModeChanged(int repeatMode)
{
}

/**
 * Override to handle changed extras.
 * @param key
 * @param data
 */
public void onExtrasChanged(String key, Bundle data)
{
}

/**
 * Called when the session is ready.
 */
public void onSessionReady()
{
}

/**
 * Sets the handler to invoke internal callback methods.
 * @param handler
 */
public void setHandler(Handler handler)
{
	if (handler == null)
	{
		if (mHandler != null)
		{
			mHandler.active = false;
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
	else
	{
		mHandler = new CallbackHandler(this, handler.getLooper());
		mHandler.active = true;
	}
}

public void postMessage(int what, Object obj, Bundle data)
{
	if (mHandler != null)
	{
		Message msg = mHandler.obtainMessage(what, obj);
		msg.setData(data);
		msg.sendToTarget();
	}
}
}
