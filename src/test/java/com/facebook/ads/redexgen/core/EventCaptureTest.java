/*
 * Tests the path from input to EventCache. TouchEventHandler and OrientationTracker turn
 * MotionEvents and accelerometer readings into AdEvents and hand them to an EventDispatcher. The
 * dispatcher matches each event type to an EventListener by an integer key, asks that listener for
 * a request id, and stores the event under that id in the process-wide EventCache. The dispatcher
 * helper counts every getRequestId call in calls, which shows how many events reached a listener.
 * Each test uses its own request ids because these tests never clear the shared cache. The last
 * test checks that failures in listeners and sensor callbacks are logged, not thrown.
 */
package com.facebook.ads.redexgen.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class EventCaptureTest {
    /**
     * An instance field, so the count starts at zero in each test. It counts listener id lookups,
     * and in the last test it counts sensor callbacks.
     */
    private final AtomicInteger calls = new AtomicInteger();

    /**
     * The key is matched against the event's type: these tests pair 10800 with touches and 10814
     * with orientation. The tolerance sets how far a new event must differ from the last stored
     * one before it is kept. With tolerance 5 and a stored value of 10, a value of 14 is dropped
     * and 16 is kept.
     */
    private EventDispatcher dispatcher(final int key, final int requestId, final double tolerance) {
        final EventListener listener = new EventListener() {
            @Override
            public int getRequestId() {
                calls.incrementAndGet();
                return requestId;
            }

            @Override
            public double getTolerance() {
                return tolerance;
            }
        };
        // Returns no per-id override for any id. The events still land under the listener's
        // request id, as latest() shows.
        final RequestIdProvider config = new RequestIdProvider() {
            @Override
            public Integer getRequestIdOverride(final int id) {
                return null;
            }

            @Override
            public int getDefaultRequestId() {
                return 1;
            }
        };
        return new EventDispatcher(config, Collections.singletonMap(key, listener));
    }

    /**
     * Reads the newest event stored under requestId. If nothing was ever stored for that id, get
     * returns null and this throws NullPointerException.
     */
    private static AdEvent latest(final int requestId) {
        return EventCache.getInstance().getEntries().get(requestId).getLatest();
    }

    @Test
    public void touchesGiveOneEventPerPointer() {
        final Context app = RuntimeEnvironment.getApplication();
        final EventDispatcher dispatcher = dispatcher(10800, 501, 0);
        final TouchEventHandler handler = new TouchEventHandler(app, dispatcher, PlacementType.DEFAULT);

        // A single pointer with pressure 1.3 is stored with pressure 1.0, so the assertion below
        // checks that the handler caps pressure at 1.
        handler.dispatchTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 1.3f, 1f, 0, 1f, 1f, 0, 0));
        final TouchEvent down = (TouchEvent) latest(501);
        assertEquals(1.0f, down.pointer.pressure, 0f);
        assertEquals(app.getPackageName(), down.context.packageName);

        final MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        final MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            coords[i].x = 30f + i;
            coords[i].y = 40f;
            coords[i].pressure = 0.5f;
        }
        // A two-pointer move gives one event per pointer, so the count goes from 1 after the down
        // to 3. The newest event is pointer 1, at x = 30 + 1 = 31.
        handler.dispatchTouch(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        assertEquals(3, calls.get());
        assertEquals(1, ((TouchEvent) latest(501)).pointer.pointerId);
        assertEquals(31f, ((TouchEvent) latest(501)).pointer.rawXY[0], 0f);
        // The pointer index 1 is packed into the action bits. The stored actionMasked has those
        // bits stripped, and the newest event is the pointer at that index.
        handler.dispatchTouch(MotionEvent.obtain(0, 1, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
        assertEquals(MotionEvent.ACTION_POINTER_DOWN, ((TouchEvent) latest(501)).pointer.actionMasked);
        assertEquals(31f, ((TouchEvent) latest(501)).pointer.rawXY[0], 0f);

        new TouchEventHandler(app, dispatcher, PlacementType.NO_CONTEXT)
                .dispatchTouch(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10f, 20f, 0));
        assertEquals(MotionEvent.ACTION_UP, ((TouchEvent) latest(501)).pointer.actionMasked);
        assertNull(latest(501).context);
    }

    @Test
    public void orientationGoesThroughOneSharedListenerUntilAnyTrackerStops() {
        final Application app = RuntimeEnvironment.getApplication();
        // The Robolectric shadow lets the test register a sensor and push readings to whatever
        // listeners the trackers register.
        final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        final OrientationTracker first = new OrientationTracker(dispatcher(10814, 502, 5), PlacementType.DEFAULT);
        final OrientationTracker second = new OrientationTracker(dispatcher(10814, 503, 5), PlacementType.DEFAULT);
        first.start(app);
        second.start(app);
        // Two trackers started on the same context register just one sensor listener between them.
        assertEquals(1, sensors.getListeners().size());

        // Gravity along -x gives orientation 90. The reading reaches only the first tracker's
        // dispatcher, so nothing is stored under 503.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{-9.8f, 0f, 0f}).build());
        assertEquals(90, ((OrientationEvent) latest(502)).orientation);
        assertFalse(EventCache.getInstance().getEntries().containsKey(503));

        // Stopping only the second tracker unregisters the shared listener, even though the first
        // tracker was never stopped.
        second.stop();
        assertTrue(sensors.getListeners().isEmpty());
    }

    @Test
    public void dispatcherDropsNearDuplicatesAndUnheardTypes() {
        final EventDispatcher dispatcher = dispatcher(10814, 504, 5);
        dispatcher.dispatch(new OrientationEvent(0, null, 10), EventType.ORIENTATION);
        // 14 differs from the stored 10 by 4, within the tolerance of 5, so it is dropped after
        // the listener has been asked for its id.
        dispatcher.dispatch(new OrientationEvent(0, null, 14), EventType.ORIENTATION);
        assertEquals(10, ((OrientationEvent) latest(504)).orientation);
        dispatcher.dispatch(new OrientationEvent(0, null, 16), EventType.ORIENTATION);
        assertEquals(16, ((OrientationEvent) latest(504)).orientation);

        // EVENT_10810 does not match key 10814, so the listener is not asked. The count stays at
        // 3, one for each orientation dispatch including the dropped one.
        dispatcher.dispatch(new OrientationEvent(0, null, 90), EventType.EVENT_10810);
        assertEquals(3, calls.get());
        assertEquals(16, ((OrientationEvent) latest(504)).orientation);
    }

    @Test
    public void failuresOfListenersAreLoggedNotThrown() {
        final EventListener broken = new EventListener() {
            @Override
            public int getRequestId() {
                throw new IllegalStateException("listener");
            }

            @Override
            public double getTolerance() {
                return 0;
            }
        };
        // Both the config and the listener lookup are unusable here; dispatch must still return
        // normally, logging the listener's exception.
        new EventDispatcher(null, Collections.singletonMap(10800, broken))
                .dispatch(new OrientationEvent(0, null, 1), EventType.TOUCH);

        final SensorEventListener delegate = new SensorEventListener() {
            @Override
            public void onSensorChanged(final SensorEvent event) {
                calls.incrementAndGet();
                throw new IllegalStateException("sensor");
            }

            @Override
            public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
            }
        };
        // SafeSensorListener forwards the reading to the delegate once and catches the exception
        // the delegate throws.
        new SafeSensorListener(delegate).onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[]{0f, 0f, 0f}).build());
        assertEquals(1, calls.get());
        // One "Logger" entry for each of the two caught failures.
        assertEquals(2, ShadowLog.getLogsForTag("Logger").size());
    }
}
