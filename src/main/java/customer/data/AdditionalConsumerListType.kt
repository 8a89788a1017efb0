/*
 * Gson TypeToken subclass that keeps the List<PlanningProjectConsumer> element type past erasure.
 */
package customer.data

import app.model.PlanningProjectConsumer
import com.google.gson.reflect.TypeToken

class AdditionalConsumerListType : TypeToken<List<PlanningProjectConsumer>>()
