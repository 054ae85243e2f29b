/*
 * Drives one client through a fixed sequence against the endpoint in the first argument. It
 * describes a collection, starts two video jobs on one S3 video, then creates, starts, untags and
 * deletes a project version, deletes the collection and describes it again. Each request is built
 * through nested Builders, and each result is printed. The version ARN returned by the create call
 * feeds the next three calls, so their order matters. The collection id faces ties the first and
 * last calls to the delete between them.
 */
package example

import aws.sdk.kotlin.services.rekognition.RekognitionClient
import aws.sdk.kotlin.services.rekognition.model.Asset
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.GroundTruthManifest
import aws.sdk.kotlin.services.rekognition.model.OutputConfig
import aws.sdk.kotlin.services.rekognition.model.ResourceNotFoundException
import aws.sdk.kotlin.services.rekognition.model.S3Object
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchRequest
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.TestingData
import aws.sdk.kotlin.services.rekognition.model.TrainingData
import aws.sdk.kotlin.services.rekognition.model.UntagResourceRequest
import aws.sdk.kotlin.services.rekognition.model.Video

/**
 * Runs the eight operations on one lifecycle against the endpoint given as the first argument.
 */
suspend fun main(args: Array<String>) {
    // args[0] throws ArrayIndexOutOfBoundsException when no argument is given. use closes the
    // client, and with it its HTTP engine, when the block ends, whether normally or by exception.
    RekognitionClient(RekognitionClient.Config(endpointUrl = args[0])).use { client ->
        val describeFaces = DescribeCollectionRequest.Builder().apply { collectionId = "faces" }.build()
        // The request is kept in describeFaces so the very same one can be sent again after the
        // collection is deleted.
        val collection = client.describeCollection(describeFaces)
        println("DescribeCollection: ${collection.collectionArn} created ${collection.creationTimestamp}, ${collection.faceCount} faces, model ${collection.faceModelVersion}")

        // One Video is shared by both start calls, so both jobs read the same object: bucket
        // videos, name lobby.mp4.
        val s3Video = Video.Builder().apply {
            s3Object = S3Object.Builder().apply { bucket = "videos"; name = "lobby.mp4" }.build()
        }.build()
        val faceSearch = client.startFaceSearch(StartFaceSearchRequest.Builder().apply { collectionId = "faces"; video = s3Video }.build())
        println("StartFaceSearch: job ${faceSearch.jobId}")
        val personTracking = client.startPersonTracking(StartPersonTrackingRequest.Builder().apply { video = s3Video }.build())
        println("StartPersonTracking: job ${personTracking.jobId}")

        // The same asset goes into both the training list and the testing list below.
        val asset = Asset.Builder().apply {
            groundTruthManifest = GroundTruthManifest.Builder().apply {
                s3Object = S3Object.Builder().apply { bucket = "training"; name = "manifest.json" }.build()
            }.build()
        }.build()
        val created = client.createProjectVersion(CreateProjectVersionRequest.Builder().apply {
            projectArn = "arn:aws:rekognition:local:000000000000:project/doors/1"
            versionName = "v1"
            outputConfig = OutputConfig.Builder().apply { s3Bucket = "output"; s3KeyPrefix = "doors/" }.build()
            trainingData = TrainingData.Builder().apply { assets = listOf(asset) }.build()
            testingData = TestingData.Builder().apply { assets = listOf(asset) }.build()
            tags = mapOf("team" to "vision", "stage" to "test")
        }.build())
        // This value is nullable. If the response had no ARN, null would be passed to each of the
        // three calls that follow.
        val versionArn = created.projectVersionArn
        println("CreateProjectVersion: $versionArn")

        val started = client.startProjectVersion(StartProjectVersionRequest.Builder().apply { projectVersionArn = versionArn; minInferenceUnits = 1 }.build())
        println("StartProjectVersion: ${started.status}")
        // Names only the stage key, so team, the other tag set at creation, is not asked to be
        // removed.
        client.untagResource(UntagResourceRequest.Builder().apply { resourceArn = versionArn; tagKeys = listOf("stage") }.build())
        println("UntagResource: removed tag 'stage'")
        val deleted = client.deleteProjectVersion(DeleteProjectVersionRequest.Builder().apply { projectVersionArn = versionArn }.build())
        println("DeleteProjectVersion: ${deleted.status}")
        val deletedCollection = client.deleteCollection(DeleteCollectionRequest.Builder().apply { collectionId = "faces" }.build())
        println("DeleteCollection: status code ${deletedCollection.statusCode}")

        // This call is expected to fail now that the collection is deleted. Only
        // ResourceNotFoundException is caught and printed, and any other error propagates out of
        // main while use still closes the client. If the call succeeds, nothing is printed.
        try {
            client.describeCollection(describeFaces)
        } catch (error: ResourceNotFoundException) {
            println("DescribeCollection again: ResourceNotFoundException: ${error.message} (request ${error.requestId})")
        }
    }
}
