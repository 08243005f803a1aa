/*
 * Pairs a response id with the form-identifier-exists errors found in that response.
 */
package app.coroutine2

data class SignInResponse(
  val id: String,
  val errors: List<FormIdentifierExists>,
)
