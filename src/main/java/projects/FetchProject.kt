package projects

import app.flow.collect.ProjectRepository
import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import project.model.ProjectData

/** One project by id: its first page, with the service's default filters. */
suspend fun fetchProject(repository: ProjectRepository, id: String): Either<CallError, ProjectData> =
    repository.getProjectById(id, 0)
