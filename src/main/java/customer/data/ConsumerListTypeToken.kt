/*
 * TypeToken subclass that keeps the List<PlanningProjectConsumer> element type for Gson.
 */
package customer.data

import app.model.PlanningProjectConsumer
import com.google.gson.reflect.TypeToken

class ConsumerListTypeToken: TypeToken<List<PlanningProjectConsumer>>()
