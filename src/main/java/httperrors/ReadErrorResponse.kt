package httperrors

import com.calvazo.android.common_networking.extensions.ErrorResponse
import responseerrors.toErrorResponse
import retrofit2.HttpException

/** The server's error detail of a failed HTTP call, if its body carries one. */
fun HttpException.readErrorResponse(): ErrorResponse? = response()?.errorBody()?.toErrorResponse()
