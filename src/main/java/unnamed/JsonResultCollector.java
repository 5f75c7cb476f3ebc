/*
 * Waits on each task in list order and gathers the non-null JSONObject results into a JSONArray.
 * The array's string form is wrapped together with the extras in a ResultBundle. When no task
 * yields a result, call returns null instead of a bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResultCollector implements Callable {
   public final List tasks;
   public final Bundle extras;

   public JsonResultCollector(List tasks, Bundle extras) {
      this.tasks = tasks;
      this.extras = extras;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
      JSONArray results = new JSONArray();
      Iterator iterator = this.tasks.iterator();

      Object result;
      while(iterator.hasNext()) {
         JsonTask task = (JsonTask)iterator.next();
         // get() is called once for the null check and again to add the result; tasks that return
         // null are skipped.
         if((JSONObject)task.get()!= null) {
            results.put(task.get());
         }
      }

      // An empty array yields null, so callers never receive a bundle holding "[]".
      if(results.length() == 0) {
         result = null;
      } else {
         result = new ResultBundle(results.toString(), this.extras);
      }

      return result;
   }
}
