/*
 * Keeps a two-way registry between caller-chosen integer ids and the BigInteger ids of shape icons
 * created through the renderer, and builds display info for any renderable on request.
 * createShapeIcon puts the extra shape layer in place and drops any earlier icon under the same id
 * via removeShape. It then creates the icon on the GL view thread while blocking the caller until
 * that finishes, records it in both maps and adds it to the layer. removeShape works the other way
 * round: it posts the renderable's deletion to the GL thread, takes it out of the layer, deletes
 * the layer once it is empty and clears both map entries. getShapeInfo answers from the registry
 * first and otherwise builds info from the shape database.
 */
package de.jalmetix.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Pair;
import android.util.SparseArray;

import de.jalmetix.scarpedAPI.ScarpedRendererAPI;
import de.jalmetix.scarpedAPI.ShapeLayerAPI;
import de.jalmetix.scarpedAPI.ShapeObject;
import de.jalmetix.scarpedAPI.Vector4f;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RMRenderableInfosAPI {

    /**
     * Holder for what a tap on a shape can show; intent is null when no action is attached, and
     * description is null for info built from the shape database.
     */
    public class ShapeInfos {
        public String title;
        public String category;
        public String description;
        public Intent intent;

        public ShapeInfos(Intent newIntent, String newTitle, String newCategory, String newDescription) {
            title = newTitle;
            category = newCategory;
            description = newDescription;
            intent = newIntent;
        }
    }

    // stores information about custom shape icons
    protected SparseArray<Pair<ShapeInfos,BigInteger>> m_Id2RenderableId = new SparseArray<>();
    /**
     * Reverse of m_Id2RenderableId, kept in step with it by createShapeIcon, which writes both
     * maps, and removeShape, which clears both.
     */
    protected HashMap<BigInteger,Integer>              m_RenderableId2Id = new HashMap<>();

    /**
     * Registered icons return their stored ShapeInfos. Any other renderable is looked up in the
     * shape database, and null comes back when its shape id's int value is zero or negative.
     * ShapeInfos built from the database is created anew on every call and never stored in the
     * maps.
     */
    public ShapeInfos getShapeInfo(BigInteger shapeRenderableId) {
        if(m_RenderableId2Id.containsKey(shapeRenderableId)) {
            return  m_Id2RenderableId.get(m_RenderableId2Id.get(shapeRenderableId)).first;
        } else {
            BigInteger shapeId = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeIDFromShapeRenderableID(shapeRenderableId);
            if(shapeId.intValue() > 0) {
                // create the ShapeInfos from the shape object
                ShapeObject shapeObject = ScarpedApp.getInstance().getScarpedApp().getShapeDatabaseAPI().getShapeObject(shapeId);
                Intent shapeIntent = null;
                // An intent is attached only when the shape has a non-empty html_info attribute,
                // whose value is passed on as the URL extra; otherwise the ShapeInfos carries a
                // null intent.
                if(shapeObject.hasAttribute("html_info") && !shapeObject.getAttributeValue("html_info").equals("")) {
                    shapeIntent = new Intent("at.tao.schladming2013.PoIClicked");
                    shapeIntent.setComponent(new ComponentName("at.tao.schladmingwm2013", "at.tao.schladmingwm2013.MapOverlayTab"));
                    shapeIntent.putExtra("URL", shapeObject.getAttributeValue("html_info"));
                }
                ShapeInfos shapeInfos = new ShapeInfos(shapeIntent, shapeObject.getName(), shapeObject.getCategory(), null);
                return shapeInfos;
            } else
                return null;
        }
    }

    /**
     * Blocks until the GL thread has created the icon, because createShapeIconOnGlThread waits on
     * the result. The old icon under this id is removed first, so if creation then yields null,
     * this id ends up with no icon at all.
     */
    public void createShapeIcon(Integer id, final Intent intent, final float longitude, final float latitude, final String PNGName,
                                                 final String PNGLabelName, final String title, final String category, final String description,
                                                 final float iconSize, final float heightOverGround, final float iconfademinDist, final float iconfadeStart,
                                                 final int textSize, final Vector4f textColor) {
        // Check shape layer for extra shapes and create it if needed
        ShapeLayerAPI shapeLayerAPI =  ScarpedApp.getInstance().getScarpedApp().getShapeLayerAPI();
        shapeLayerAPI.createShapeLayer(ScarpedApp.getInstance().getExtraShapeLayerName(), "", true);

        // remove shape if already existing
        removeShape(id);

        // create the new hotspot shape
        BigInteger shapeRenderableID = createShapeIconOnGlThread(longitude, latitude, PNGName, PNGLabelName, title, category, description,
                                                                 iconSize, heightOverGround, iconfademinDist, iconfadeStart, textSize, textColor);
        // A null id comes back when waiting was interrupted or failed, or when the renderer
        // returned none; in that case nothing is registered or added to the layer.
        if(shapeRenderableID != null) {
            m_Id2RenderableId.put(id, new Pair<>(new ShapeInfos(intent, title, category, description), shapeRenderableID));
            m_RenderableId2Id.put(shapeRenderableID, id);
            // add the shape renderable to the ShapeLayer
            shapeLayerAPI.addShapeRenderableToLayer(shapeRenderableID, ScarpedApp.getInstance().getExtraShapeLayerName());
        }
    }

    /**
     * Returns false and changes nothing when the id was never registered or was already removed.
     * The renderable's deletion is only posted to the GL view thread and may still be pending on
     * return, while the layer and map updates happen at once on the calling thread.
     */
    public boolean removeShape(Integer id) {
        ShapeLayerAPI shapeLayerAPI = ScarpedApp.getInstance().getScarpedApp().getShapeLayerAPI();
        if(m_Id2RenderableId.indexOfKey(id) >= 0)
        {
            deleteShapeRenderableOnGlThread(m_Id2RenderableId.get(id).second);
            shapeLayerAPI.removeShapeRenderableFromLayer(m_Id2RenderableId.get(id).second, ScarpedApp.getInstance().getExtraShapeLayerName());
            // Deletes the extra layer once its last shape is gone; createShapeIcon creates it
            // again for the next icon.
            if(shapeLayerAPI.getShapeCount(ScarpedApp.getInstance().getExtraShapeLayerName()) == 0)
            {
                shapeLayerAPI.deleteShapeLayer(ScarpedApp.getInstance().getExtraShapeLayerName());
            }
            // The reverse entry must go before the forward one, because its key is read from the
            // forward entry.
            m_RenderableId2Id.remove(m_Id2RenderableId.get(id).second);
            m_Id2RenderableId.remove(id);
            return true;
        }
        return false;
    }

    /**
     * Only ids added by createShapeIcon and not removed since count as existing.
     */
    public boolean shapeIdExists(int id)
    {
        return (m_Id2RenderableId.indexOfKey(id) >= 0);
    }


    /**
     * Wraps the renderer call in a RunnableFuture, posts it to the GL view and waits with the
     * untimed get. An InterruptedException or ExecutionException is printed and turns into a null
     * result.
     */
    private BigInteger createShapeIconOnGlThread(final float longitude, final float latitude, final String PNGName, final String PNGLabelName,
                                                 final String title, final String category, final String description,
                                                 final float iconSize, final float heightOverGround, final float iconfademinDist, final float iconfadeStart,
                                                 final int textSize, final Vector4f textColor) {
        final ScarpedRendererAPI rendererAPI = ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();
        final ScarpedApp scarpedApp = ScarpedApp.getInstance();
        // create it safely on the Opengl Thread
        RunnableFuture<BigInteger> rFuture = new RunnableFuture<BigInteger>() {
            BigInteger shapeRenderableID;
            // Volatile so the waiting thread sees the flag set on the GL thread; since
            // shapeRenderableID is written before done, a reader that sees done as true also sees
            // the id.
            volatile boolean done = false;
            public void run() {
                shapeRenderableID = rendererAPI.createShapeIcon(longitude, latitude,
                                                                PNGName, PNGLabelName,
                                                                title, category, description,
                                                                iconSize, heightOverGround, iconfademinDist, iconfadeStart,
                                                                textSize, textColor);
                done = true;
            }
            // The task cannot be cancelled, so both cancel methods report false.
            public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            public boolean isCancelled() { return false; }
            public boolean isDone() { return done; }
            public BigInteger get() throws InterruptedException, ExecutionException {
                // Spins without sleeping until run has finished, requesting a render from the GL
                // view on each pass whenever a view exists.
                while(!isDone()) {
                    GLView view = scarpedApp.getGLView();
                    if(view != null) view.requestRender();
                }
                return shapeRenderableID;
            }
            // Converts the timeout to milliseconds, e.g. 2 SECONDS gives 2000, and spins until run
            // finishes or that much time has passed, then returns the current id, which is still
            // null if run has not completed; no renders are requested here.
            public BigInteger get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
                long milliSecondsTimeout = timeUnit.toMillis(l);
                long timeInit = new Date().getTime();
                while(!isDone()) {
                    if(new Date().getTime() - timeInit > milliSecondsTimeout)
                        return shapeRenderableID;
                }
                return shapeRenderableID;
            }
        };
        ScarpedApp.runOnGLView(rFuture);
        try {
            return rFuture.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Posts the deletion and returns at once without waiting for it to run.
     */
    private void deleteShapeRenderableOnGlThread(final BigInteger shapeRenderableID) {
        ScarpedRendererAPI rendererAPI=ScarpedApp.getInstance().getScarpedApp().getScarpedRendererAPI();
        // delete it safely from the Opengl Thread
        ScarpedApp.runOnGLView(new Runnable()
        {
            public void run() { rendererAPI.deleteShapeRenderable(shapeRenderableID); }
        });
    }
}
