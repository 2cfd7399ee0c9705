package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

public class TrackingServiceListener implements EventListener<DocumentSnapshot> {

    public final TrackingService service;

    public TrackingServiceListener(final TrackingService service) {
        this.service = service;
    }

    @Override
    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
        if (e != null) {
            Logger3.log(TrackingService.logTag, PhraseCipher.decodeText("", (short) (KeyBase.value() ^ 0xffffea20),
                    (short) (KeyBase.value() ^ 0xffffabb8)), e, 4);
            return;
        }
        if (documentSnapshot == null)
            return;
        Map<String, Object> data = documentSnapshot.getData();
        if (data == null || data.isEmpty())
            return;
        String key = TokenCipher.decodeText("", (short) (KeyMask.value() ^ 0xffff91dc));
        if (data.containsKey(key)) {
            if ((long) data.get(key) > 0) {
                new TrackingTask(this).start();
            }
        }
    }

}
